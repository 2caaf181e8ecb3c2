// Stand-in for Minecraft's ServerPlayer (official and SRG names); not the real class. Its action bar is printed when its text changes.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public int totalExperience;
    private String actionBar;

    public ServerPlayer(ServerLevel level) { super(null, level); }

    public void giveExperiencePoints(int amount) { totalExperience += amount; }

    public void m_6756_(int amount) { giveExperiencePoints(amount); }

    public void m_5661_(Component message, boolean actionBar) { displayClientMessage(message, actionBar); }

    public void displayClientMessage(Component message, boolean actionBar) {
        String text = message.getString();
        if (!actionBar) {
            System.out.println("[Player chat] " + text);
        } else if (!text.equals(this.actionBar)) {
            this.actionBar = text;
            System.out.println("[Player action bar] " + text);
        }
    }
}
