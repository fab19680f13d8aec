/*
 * Holds integer resource identifiers for three view tags, each set once when the class
 * initializes.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag;

    public static final int special_effects_controller_view_tag;

    public static final int visible_removing_fragment_view_tag;

    static {
      fragment_container_view_tag = 0x7f0a0156;

      special_effects_controller_view_tag = 0x7f0a0317;

      visible_removing_fragment_view_tag = 0x7f0a03b8;
    }

    /**
     * The private constructor blocks instantiation, so only the static fields are used.
     */
    private R$id() {}
}
