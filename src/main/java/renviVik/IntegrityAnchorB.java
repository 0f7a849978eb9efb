// Named by an integrity check (CustomMainMenu2); PacketRegistry also registers it as packet 0.
package renviVik;

class IntegrityAnchorB {
}
