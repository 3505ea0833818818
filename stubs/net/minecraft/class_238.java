// Stand-in for the game's Box.
package net.minecraft;

public record class_238(class_243 center, double dx, double dy, double dz) {
    public static class_238 method_30048(class_243 center, double dx, double dy, double dz) {
        return new class_238(center, dx, dy, dz);
    }

    /**
     * Both faces count as inside here; the game's box excludes its maximum faces.
     */
    public boolean contains(class_243 point) {
        return Math.abs(point.x() - center.x()) <= dx / 2 && Math.abs(point.y() - center.y()) <= dy / 2
            && Math.abs(point.z() - center.z()) <= dz / 2;
    }
}
