// Stand-in for Minecraft's CommandSourceStack (intermediary names); not the real class. Feedback is printed under the source's name.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final String name;
    private final int permissionLevel;

    public class_2168(MinecraftServer server, String name, int permissionLevel) {
        this.server = server;
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer method_9211() { return server; }

    public boolean method_9259(int level) { return permissionLevel >= level; }

    /**
     * The broadcast flag is ignored here; Minecraft also sends the message to operators when it is
     * true.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        System.out.println("[" + name + "] " + message.get());
    }

    public void method_9226(class_2561 message, boolean broadcastToOps) { method_9226(() -> message, broadcastToOps); }

    public void method_9213(class_2561 message) { System.out.println("[" + name + "] " + message); }
}
