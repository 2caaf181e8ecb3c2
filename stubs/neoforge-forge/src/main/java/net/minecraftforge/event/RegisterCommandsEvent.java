// Stand-in for Forge's RegisterCommandsEvent; not the real class. NeoForge's stand-in, the same event renamed, holds it.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;

public class RegisterCommandsEvent extends net.neoforged.neoforge.event.RegisterCommandsEvent {
    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher) { super(dispatcher); }
}
