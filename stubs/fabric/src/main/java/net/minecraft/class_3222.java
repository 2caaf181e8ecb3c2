// Stand-in for Minecraft's ServerPlayer (intermediary names); not the real class. Its action bar is printed when its text changes.
package net.minecraft;

public class class_3222 extends class_1297 {
    public int totalExperience;
    private String actionBar;

    public class_3222(class_3218 world) { super(null, world); }

    public void method_7255(int amount) { totalExperience += amount; }

    public void method_7353(class_2561 message, boolean actionBar) {
        String text = message.toString();
        if (!actionBar) {
            System.out.println("[Player chat] " + text);
        } else if (!text.equals(this.actionBar)) {
            this.actionBar = text;
            System.out.println("[Player action bar] " + text);
        }
    }
}
