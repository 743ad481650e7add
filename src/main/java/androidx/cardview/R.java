package androidx.cardview;

/**
 * Defines resource constants for the CardView.
 */
public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int cardBackgroundColor = 0x7f040085;

    public static final int cardCornerRadius = 0x7f040086;

    public static final int cardElevation = 0x7f040087;

    public static final int cardMaxElevation = 0x7f040088;

    public static final int cardPreventCornerOverlap = 0x7f040089;

    public static final int cardUseCompatPadding = 0x7f04008a;

    /** Default style for the CardView. */
    public static final int cardViewStyle = 0x7f04008b;

    public static final int contentPadding = 0x7f0400c4;

    public static final int contentPaddingBottom = 0x7f0400c5;

    public static final int contentPaddingLeft = 0x7f0400c6;

    public static final int contentPaddingRight = 0x7f0400c7;

    public static final int contentPaddingTop = 0x7f0400c8;
  }

  public static final class color {
    private color() {}

    public static final int cardview_dark_background = 0x7f0600ba;

    public static final int cardview_light_background = 0x7f0600bb;

    public static final int cardview_shadow_end_color = 0x7f0600bc;

    public static final int cardview_shadow_start_color = 0x7f0600bd;
  }

  public static final class dimen {
    private dimen() {}

    public static final int cardview_compat_inset_shadow = 0x7f070052;

    public static final int cardview_default_elevation = 0x7f070053;

    public static final int cardview_default_radius = 0x7f070054;
  }

  public static final class style {
    private style() {}

    /** Card view base style */
    public static final int Base_CardView = 0x7f10000f;

    /** Default CardView style */
    public static final int CardView = 0x7f1000c7;

    /** Dark CardView style */
    public static final int CardView_Dark = 0x7f1000c8;

    /** Light CardView style */
    public static final int CardView_Light = 0x7f1000c9;
  }

  public static final class styleable {
    private styleable() {}

	/** Attributes that can be used with a CardView.
      @see #CardView_android_minWidth
      @see #CardView_android_minHeight
      @see #CardView_cardBackgroundColor
      @see #CardView_cardCornerRadius
      @see #CardView_cardElevation
      @see #CardView_cardMaxElevation
      @see #CardView_cardPreventCornerOverlap
      @see #CardView_cardUseCompatPadding
      @see #CardView_contentPadding
      @see #CardView_contentPaddingBottom
      @see #CardView_contentPaddingLeft
      @see #CardView_contentPaddingRight
      @see #CardView_contentPaddingTop
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f040085, 0x7f040086,
      0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a,
      0x7f0400c4, 0x7f0400c5, 0x7f0400c6, 0x7f0400c7,
      0x7f0400c8
    };
    /**
      <p>This symbol is the offset where the {@link android.R.attr#minWidth}
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_android_minWidth = 0;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#minHeight}
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_android_minHeight = 1;
    /**
      <p>This symbol is the offset where the cardBackgroundColor
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardBackgroundColor = 2;
    /**
      <p>This symbol is the offset where the cardCornerRadius
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardCornerRadius = 3;
    /**
      <p>This symbol is the offset where the cardElevation
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardElevation = 4;
    /**
      <p>This symbol is the offset where the cardMaxElevation
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardMaxElevation = 5;
    /**
      <p>This symbol is the offset where the cardPreventCornerOverlap
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
      <p>This symbol is the offset where the cardUseCompatPadding
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
      <p>This symbol is the offset where the contentPadding
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_contentPadding = 8;
    /**
      <p>This symbol is the offset where the contentPaddingBottom
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_contentPaddingBottom = 9;
    /**
      <p>This symbol is the offset where the contentPaddingLeft
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_contentPaddingLeft = 10;
    /**
      <p>This symbol is the offset where the contentPaddingRight
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_contentPaddingRight = 11;
    /**
      <p>This symbol is the offset where the contentPaddingTop
      attribute's value can be found in the {@link #CardView} array.
       */
    public static final int CardView_contentPaddingTop = 12;
  }
}
