// Stand-in for the sticker library: the icon event that removes the sticker (not run here).
package com.xiaopo.flying.sticker;

public class DeleteIconEvent implements StickerIconEvent {
}
