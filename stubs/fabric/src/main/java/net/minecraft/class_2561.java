// Stand-in for Minecraft's Component (intermediary names); not the real class. A console shows no colour, so styles are not kept.
package net.minecraft;

public class class_2561 {
    private final String text;

    protected class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    public class_2561 method_27692(class_124 format) { return this; }

    @Override
    public String toString() { return text; }
}
