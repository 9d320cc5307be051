// Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry here serves:
// a parsed animation. The SVGA format is not decoded (the renderer is not rebuilt): the entity keeps
// the fetched bytes and a plain timeline of FRAMES frames at FPS frames a second.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    public static final int FPS = 20;
    public static final int FRAMES = 40;

    private final byte[] mData;

    public SVGAVideoEntity(byte[] data) {
        mData = data;
    }

    public byte[] getData() {
        return mData;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return FRAMES;
    }
}
