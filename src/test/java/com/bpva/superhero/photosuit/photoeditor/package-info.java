// Real pixels for the photo effects, the mirror and the saved JPEG.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.bpva.superhero.photosuit.photoeditor;

import org.robolectric.annotation.GraphicsMode;
