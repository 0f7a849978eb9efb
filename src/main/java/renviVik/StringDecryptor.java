package renviVik;

import java.util.List;

/**
 * A block of a script module: its lines, run one after another as typed client commands. A word
 * in parentheses is an expression (ExpressionCursor) and is replaced by its value first.
 */
public class StringDecryptor {

    private final List<String> lines;

    public StringDecryptor(String name, ScriptRule rule, List<String> lines) {
        this.lines = lines;
    }

    public void run() {
        for (String line : lines) {
            String[] words = line.trim().split(" ");
            for (int i = 0; i < words.length; i++)
                if (words[i].startsWith("("))
                    words[i] = String.valueOf(evaluate(words[i]));
            ClientMain.instance.commandManager.runCommand(String.join(" ", words));
        }
    }

    double evaluate(String expression) {
        return new ExpressionCursor(this, expression).parseExpression();
    }
}
