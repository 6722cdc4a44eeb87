// Stand-in for Matisse (the served fork needs Support Library artifacts that are not served): the
// members this app calls, written from its callers.
package com.zhihu.matisse.engine;

/**
 * How the picker would draw thumbnails. The stand-in hands picking to the system's picker, which
 * draws its own, so nothing is asked of the engine.
 */
public interface ImageEngine {
}
