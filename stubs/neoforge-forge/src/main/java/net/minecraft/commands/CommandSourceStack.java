// Stand-in for Minecraft's CommandSourceStack (official and SRG names); not the real class. Feedback is printed under the source's name.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final String name;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, String name, int permissionLevel) {
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    /**
     * The broadcast flag is ignored here; Minecraft also sends the message to operators when it is
     * true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        System.out.println("[" + name + "] " + message.get().getString());
    }

    public MinecraftServer m_81377_() { return server; }

    public boolean m_6761_(int level) { return hasPermission(level); }

    public void m_81354_(Component message, boolean broadcastToAdmins) { sendSuccess(() -> message, broadcastToAdmins); }

    public void sendFailure(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }
}
