// Stand-in for Minecraft's AttributeInstance (official and SRG names); not the real class. It has a base value and no modifiers.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }

    public double m_22115_() { return baseValue; }

    public void m_22100_(double baseValue) { setBaseValue(baseValue); }
}
