// Stand-in for the game's Blocks: the ones the mod names, by kind.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 field_10219 = new class_2248("grass_block", true);
    public static final class_2248 field_10566 = new class_2248("dirt", true);
    public static final class_2248 field_10382 = new class_2248("water", false);
    /**
     * These saplings differ only by instance; the game's saplings each grow their own kind of
     * tree.
     */
    public static final class_2248 field_10394 = new class_2473(), field_10575 = new class_2473(),
        field_10217 = new class_2473(), field_10276 = new class_2473(), field_10385 = new class_2473(),
        field_10160 = new class_2473(), field_42727 = new class_2473();
    public static final class_2248 field_10479 = new class_2261("plant"), field_10214 = new class_2261("plant"),
        field_10112 = new class_2261("plant"), field_10313 = new class_2261("plant");
    public static final class_2248 field_10182 = flower(), field_10449 = flower(), field_10086 = flower(),
        field_10226 = flower(), field_10573 = flower(), field_10270 = flower();

    private static class_2248 flower() {
        return new class_2261("flower", class_3481.field_20339);
    }
}
