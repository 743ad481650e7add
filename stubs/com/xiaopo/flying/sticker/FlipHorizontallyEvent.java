// Stand-in for the sticker library: the icon event that mirrors the sticker (not run here).
package com.xiaopo.flying.sticker;

public class FlipHorizontallyEvent implements StickerIconEvent {
}
