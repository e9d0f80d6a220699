/*
 * Data-report hook that the game may hand to each plugin's init; plugins keep or ignore it.
 */
package com.brabevel.sdk.base;

public interface ReportData {
}
