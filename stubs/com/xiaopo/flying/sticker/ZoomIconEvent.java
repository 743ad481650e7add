// Stand-in for the sticker library: the icon event that scales the sticker (not run here).
package com.xiaopo.flying.sticker;

public class ZoomIconEvent implements StickerIconEvent {
}
