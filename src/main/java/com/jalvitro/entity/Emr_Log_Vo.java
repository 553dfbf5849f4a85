/*
 * Filter and row form of the log queries.
 */
package com.jalvitro.entity;

public class Emr_Log_Vo extends Emr_Log {
}
