/*
 * Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl, zhihu Matisse 0.5.x, not
 * served from Maven Central). The app passes one to SelectionCreator.imageEngine(); the stand-in
 * picker keeps it on the request and loads no thumbnails itself.
 */
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
