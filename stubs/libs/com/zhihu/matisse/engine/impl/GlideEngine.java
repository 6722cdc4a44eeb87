// Stand-in for Matisse (the served fork needs Support Library artifacts that are not served): the
// members this app calls, written from its callers.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** The Glide-backed image engine. */
public class GlideEngine implements ImageEngine {
}
