/*
 * Two fixed int arrays hold two and eight entries. Declaring them public static final fixes only
 * the references, so the elements can still be written.
 */
package pl.wp.pocztao2;

/** Attribute id arrays of styleables. */
public abstract class R$styleable {
    public static final int[] attrIdsFirst = {2130969198, 2130969811};
    public static final int[] attrIdsSecond = {2130968794, 2130968795, 2130968797, 2130968799, 2130968801, 2130968803,
            2130968811, 2130969228};
}
