/*
 * Declares a service type with no methods, so callers can invoke nothing through it.
 */
package com.jalvitro.service;

public interface Emr_Archive_DetailService {
}
