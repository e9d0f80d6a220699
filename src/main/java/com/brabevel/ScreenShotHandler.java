/*
 * Saves a screenshot under the file name given.
 */
package com.brabevel;

public interface ScreenShotHandler {

    void saveScreenshot(String fileName);
}
