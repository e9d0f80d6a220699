/*
 * Runnable that, when run, asks its ScreenShotHandler to save a screenshot under the fixed file
 * name.
 */
package com.brabevel;

public class ScreenShotTask implements Runnable {
    public final String fileName;

    public final ScreenShotHandler handler;

    public ScreenShotTask(ScreenShotHandler handler, String fileName) {
        this.handler = handler;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        handler.saveScreenshot(this.fileName);
    }
}
