/*
 * Stand-in for Matisse's image engine interface (com.zhihu.matisse.engine, zhihu Matisse 0.5.x,
 * not served from Maven Central). The app only hands `new GlideEngine()` to
 * SelectionCreator.imageEngine(); the stand-in picker is the system's content chooser, which shows
 * its own thumbnails, so the engine is only kept on the request.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
