// Stand-in for Minecraft's Component (official and SRG names); not the real class. A console shows no colour, so styles are not kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;

    protected Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }

    public Component withStyle(ChatFormatting format) { return this; }

    public Component m_130940_(ChatFormatting format) { return withStyle(format); }

    public String getString() { return text; }
}
