/*
 * Shiro realm of the program's users. They are signed in by the hospital's permission system,
 * which sends them to /login with their user name; LoginController then logs them in with the
 * fixed password that this realm holds for every user. On sign-in the user's name is kept in the
 * session attribute userSession, which the handlers read as the acting user.
 */
package com.jalvitro.shiro;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.SimpleAuthenticationInfo;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.authz.AuthorizationInfo;
import org.apache.shiro.authz.SimpleAuthorizationInfo;
import org.apache.shiro.realm.AuthorizingRealm;
import org.apache.shiro.subject.PrincipalCollection;

public class UserRealm extends AuthorizingRealm {

    private static final String PASSWORD = "123456";

    @Override
    protected AuthorizationInfo doGetAuthorizationInfo(PrincipalCollection principals) {
        return new SimpleAuthorizationInfo();
    }

    @Override
    protected AuthenticationInfo doGetAuthenticationInfo(AuthenticationToken token) throws AuthenticationException {
        String userName = ((UsernamePasswordToken) token).getUsername();
        SecurityUtils.getSubject().getSession().setAttribute("userSession", userName);
        return new SimpleAuthenticationInfo(userName, PASSWORD, getName());
    }
}
