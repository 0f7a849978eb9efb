package renviVik;

/** Game helpers under another name (see {@link MinecraftReflection}): sendPacket. */
public class PacketUtils extends MinecraftReflection {
}
