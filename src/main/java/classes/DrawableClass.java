/*
 * Static tables of drawable resource ids written as raw integers rather than R references.
 * superhero_img and thumbnails_superhero_img each hold 30 entries, so entry i of one can stand
 * beside entry i of the other. effectArr holds 11 ids.
 */
package classes;

/**
 * Raw ids only match the drawables they were taken from while the generated resource table assigns
 * the same values. Adding or removing drawables can shift them silently, and no compile error
 * appears.
 */
public class DrawableClass {

    /**
     * Superhero Pic Holding ImageIds
     */

    public static int superhero_img[] = {
            2131230958,
            2131230969,
            2131230980,
            2131230987,
            2131230988,
            2131230989,
            2131230990,
            2131230991,
            2131230992,
            2131230959,
            2131230960,
            2131230961,
            2131230962,
            2131230963,
            2131230964,
            2131230965,
            2131230967,
            2131230968,
            2131230970,
            2131230971,
            2131230973,
            2131230974,
            2131230975,
            2131230976,
            2131230977,
            2131230978,
            2131230979,
            2131230981,
            2131230983,
            2131230984,
    };

    /**
     * thumbnails Pic Holding ImageIds
     */


    public static int thumbnails_superhero_img[] = {

            2131230998,
            2131231009,
            2131231020,
            2131231027,
            2131231028,
            2131231029,
            2131231030,
            2131231031,
            2131231032,
            2131230999,
            2131231000,
            2131231001,
            2131231002,
            2131231003,
            2131231004,
            2131231005,
            2131231007,
            2131231008,
            2131231010,
            2131231011,
            2131231013,
            2131231014,
            2131231015,
            2131231016,
            2131231017,
            2131231018,
            2131231019,
            2131231021,
            2131231023,
            2131231024,
    };

    // effect icon drawable ids
    public static int effectArr[] = {2131230903, 2131230935, 2131230862,
            2131230820, 2131230826, 2131230933, 2131231036,
            2131230993, 2131230884, 2131230931, 2131230883};

}
