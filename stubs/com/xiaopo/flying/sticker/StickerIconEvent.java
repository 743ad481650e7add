// Stand-in for the sticker library: what a corner icon does; this stand-in runs none.
package com.xiaopo.flying.sticker;

public interface StickerIconEvent {
}
