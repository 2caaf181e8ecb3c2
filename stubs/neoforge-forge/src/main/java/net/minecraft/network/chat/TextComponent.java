// Stand-in for Minecraft 1.18's TextComponent, a literal text; not the real class.
package net.minecraft.network.chat;

public class TextComponent extends Component {
    public TextComponent(String text) { super(text); }
}
