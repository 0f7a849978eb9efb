// Named by an integrity check; nothing else uses it.
package renviVik;

class ProtocolException2 {
}
