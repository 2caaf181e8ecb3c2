// Stand-in for Minecraft's AttributeInstance (intermediary names); not the real class. It has a base value and no modifiers.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) { this.baseValue = baseValue; }

    public double method_6201() { return baseValue; }

    public void method_6192(double baseValue) { this.baseValue = baseValue; }
}
