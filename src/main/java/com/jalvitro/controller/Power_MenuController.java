/*
 * Claims the /menuPower path prefix but declares no request handlers.
 */
package com.jalvitro.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/menuPower")
public class Power_MenuController {

}
