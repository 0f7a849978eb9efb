/*
 * Serializes a list of client-side HUD widgets to JSON and rebuilds them from it. The constructor
 * taking a ServerTracker writes one JsonObject per widget, holding its class name, offsets, scale,
 * anchor, each Value field and a font description, and toJson pretty-prints that array. The String
 * constructor parses such an array, and readModules turns each entry back into a widget and adds
 * it to a new ServerTracker. All JSON keys and log messages come from the static strings table,
 * which the static initializer builds before any constructor runs.
 */
package renviVik;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import net.minecraft.client.gui.FontRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModuleConfig {

    /**
     * JSON array with one object per widget, filled by either constructor and read by toJson and
     * readModules.
     */
    private JsonArray modules;
    /**
     * fileParts holds the pieces split from the source file name and is nulled pairwise once
     * decoded; strings is the decoded key and message table shared by every instance.
     */
    private static String[] fileParts, strings;
    
    static {
        // The encoded string table is carried in the source file name of this class
        fileParts = new Exception().getStackTrace()[0].getFileName().split("\u205f");
        // initStrings writes indexes 22 down to 0, so the table must have exactly 23 slots and
        // fileParts must yield at least 46 pieces, or class initialization fails.
        strings = new String[23];
        // Decoding has to come before the reversal, because reverseStrings only reorders whatever
        // initStrings stored.
        initStrings();
        // After reversal strings[k] is decoded from fileParts[2k] and fileParts[2k+1]; for
        // example, strings[0] comes from pieces 0 and 1, which initStrings stored at index 22.
        reverseStrings();
    }

    /**
     * Expects a top-level JSON array in the shape toJson produces; the empty array set first is
     * replaced by the parsed result.
     */
    public ModuleConfig(String json) {
        modules = new JsonArray();
        modules = new Gson().fromJson(json, JsonArray.class);
    }

    /**
     * Builds the array from the tracker's current widgets, in the order getElements returns them.
     */
    public ModuleConfig(ServerTracker hudElementManager) {
        modules = new JsonArray();
        for (Widget widget : hudElementManager.getElements()) {
            JsonObject moduleObject = new JsonObject();
            // The saved class name is looked up in ElementNames, and readModules matches it
            // against the same map to pick the class to instantiate.
            moduleObject.addProperty(strings[0], ElementNames.getClassName(widget.getClass()));
            moduleObject.addProperty(strings[1], widget.getOffsetX());
            moduleObject.addProperty(strings[2], widget.getOffsetY());
            moduleObject.addProperty(strings[3], widget.getScale());
            moduleObject.addProperty(strings[4], widget.getAnchor().getHorizontal().getName());
            moduleObject.addProperty(strings[5], widget.getAnchor().getVertical().getName());

            // getDeclaredFields covers only fields declared on the widget's own class, so Value or
            // FontRenderer fields inherited from a superclass are not saved.
            for (Field field : widget.getClass().getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object object = field.get(widget);
                    if (object instanceof Value) {
                        Value<?> value = (Value<?>) object;
                        // Each Value is stored as a string under its own name, so a Value whose
                        // name equals one of the fixed keys replaces that entry.
                        moduleObject.addProperty(value.getName(), String.valueOf(value.getValue()));
                    }
                    if (object instanceof FontRenderer) {
                        JsonObject fontObject = new JsonObject();
                        FontRenderer fontRenderer = (FontRenderer) object;
                        FontData fontData = Fonts.getFontData(fontRenderer);
                        fontObject.addProperty(strings[6], fontData.getName());
                        fontObject.addProperty(strings[7], fontData.getSize());
                        // Every FontRenderer field writes under the same key, so with several such
                        // fields only the last one visited stays in the object.
                        moduleObject.add(strings[8], fontObject);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is skipped and the rest of the widget is still
                    // saved.
                    e.printStackTrace();
                }
            }

            modules.add(moduleObject);
        }
    }

    public String toJson() {
        // Pretty printing only changes layout, and the String constructor reads either form back.
        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(modules);
    }

    /**
     * Errors are caught at three levels: a bad field skips only that field, a bad entry skips only
     * that widget, and a failure outside the loop returns a new ServerListener instead of the
     * partly filled manager.
     */
    public ServerTracker readModules() {
        ServerTracker manager = new ServerTracker();

        try {
            for (JsonElement moduleElement : modules) {
                try {
                    // Null entries, JSON nulls and non-object entries such as numbers or strings
                    // are silently skipped.
                    if (moduleElement == null || moduleElement instanceof JsonNull || !moduleElement.isJsonObject())
                        continue;
                    JsonObject moduleObject = moduleElement.getAsJsonObject();
                    if (!moduleObject.has(strings[9]))
                        continue;
                    String className = moduleObject.get(strings[10]).getAsString();
                    // Linear scan over the name map; the first class whose name matches wins
                    // because of the break after the widget is added.
                    for (Class<?> clazz : ElementNames.names.keySet()) {
                        if (ElementNames.names.get(clazz).equals(className)) {
                            // newInstance needs a no-argument constructor that it can call;
                            // otherwise the exception is caught below and the entry is dropped.
                            Widget instance = (Widget) clazz.newInstance();

                            // These fixed fields must all be present, because get returns null for
                            // a missing key and the following getAs call then throws, dropping the
                            // whole entry.
                            instance.setOffsetX(moduleObject.get(strings[11]).getAsInt());
                            instance.setOffsetY(moduleObject.get(strings[12]).getAsInt());
                            instance.setScale(moduleObject.get(strings[13]).getAsFloat());

                            Anchor.HorizontalAnchor horizontalAnchor = Anchor.HorizontalAnchor.fromString(moduleObject.get(strings[14]).getAsString());
                            Anchor.VerticalAnchor verticalAnchor = Anchor.VerticalAnchor.fromString(moduleObject.get(strings[15]).getAsString());
                            instance.setAnchor(new Anchor(horizontalAnchor, verticalAnchor));

                            // Runs after construction, so only values found in the JSON overwrite
                            // the defaults the new instance set up, and fields absent from the
                            // object keep them.
                            for (Field field : instance.getClass().getDeclaredFields()) {
                                try {
                                    field.setAccessible(true);
                                    Object object = field.get(instance);
                                    if (object instanceof Value) {
                                        Value<?> value = (Value<?>) object;
                                        if (moduleObject.has(value.getName())) {
                                            value.setFromString(moduleObject.get(value.getName()).getAsString());
                                        }
                                    }
                                    if (object instanceof FontRenderer) {
                                        if (moduleObject.has(strings[16])) {
                                            JsonObject fontObject = moduleObject.get(strings[17]).getAsJsonObject();
                                            String fontName = fontObject.get(strings[18]).getAsString();
                                            int fontSize = fontObject.get(strings[19]).getAsInt();
                                            // Creates a fresh renderer from the saved name and
                                            // size and stores it in the field through reflection.
                                            FontRenderer fontRenderer = Fonts.create(fontName, fontSize);
                                            field.set(instance, fontRenderer);
                                        }
                                    }
                                } catch (Exception e) {
                                    // Logs a message, prints the trace and moves on to the next
                                    // field.
                                    ClientLogger.getLogger().info(strings[20]);
                                    e.printStackTrace();
                                }
                            }

                            manager.addElement(instance);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Logs a message, prints the trace and moves on to the next JSON entry.
                    ClientLogger.getLogger().info(strings[21]);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ClientLogger.getLogger().info(strings[22]);
            e.printStackTrace();
            return new ServerListener();
        }

        return manager;
    }
    
    /**
     * Each call combines one piece of data with the piece after it, and the pair is then nulled so
     * that fileParts keeps no decoded source after the static initializer.
     */
    private static void initStrings() {
        strings[22] = xorString(fileParts[0], fileParts[1]);
        fileParts[0] = null;
        fileParts[1] = null;

        strings[21] = xorCharSequences(fileParts[2], fileParts[3]);
        fileParts[2] = null;
        fileParts[3] = null;

        strings[20] = xorWithKey(fileParts[4], fileParts[5]);
        fileParts[4] = null;
        fileParts[5] = null;

        strings[19] = xorCharSequences(fileParts[6], fileParts[7]);
        fileParts[6] = null;
        fileParts[7] = null;

        strings[18] = subtractString(fileParts[8], fileParts[9]);
        fileParts[8] = null;
        fileParts[9] = null;

        strings[17] = xorWithKey(fileParts[10], fileParts[11]);
        fileParts[10] = null;
        fileParts[11] = null;

        strings[16] = xorWithKey(fileParts[12], fileParts[13]);
        fileParts[12] = null;
        fileParts[13] = null;

        strings[15] = xorString(fileParts[14], fileParts[15]);
        fileParts[14] = null;
        fileParts[15] = null;

        strings[14] = xorWithKey(fileParts[16], fileParts[17]);
        fileParts[16] = null;
        fileParts[17] = null;

        strings[13] = xorWithKey(fileParts[18], fileParts[19]);
        fileParts[18] = null;
        fileParts[19] = null;

        strings[12] = xorString(fileParts[20], fileParts[21]);
        fileParts[20] = null;
        fileParts[21] = null;

        strings[11] = xorString(fileParts[22], fileParts[23]);
        fileParts[22] = null;
        fileParts[23] = null;

        strings[10] = subtractString(fileParts[24], fileParts[25]);
        fileParts[24] = null;
        fileParts[25] = null;

        strings[9] = xorWithKey(fileParts[26], fileParts[27]);
        fileParts[26] = null;
        fileParts[27] = null;

        strings[8] = xorWithKey(fileParts[28], fileParts[29]);
        fileParts[28] = null;
        fileParts[29] = null;

        strings[7] = xorWithKey(fileParts[30], fileParts[31]);
        fileParts[30] = null;
        fileParts[31] = null;

        strings[6] = xorCharSequences(fileParts[32], fileParts[33]);
        fileParts[32] = null;
        fileParts[33] = null;

        strings[5] = xorString(fileParts[34], fileParts[35]);
        fileParts[34] = null;
        fileParts[35] = null;

        strings[4] = xorString(fileParts[36], fileParts[37]);
        fileParts[36] = null;
        fileParts[37] = null;

        strings[3] = xorString(fileParts[38], fileParts[39]);
        fileParts[38] = null;
        fileParts[39] = null;

        strings[2] = xorCharSequences(fileParts[40], fileParts[41]);
        fileParts[40] = null;
        fileParts[41] = null;

        strings[1] = subtractString(fileParts[42], fileParts[43]);
        fileParts[42] = null;
        fileParts[43] = null;

        strings[0] = subtractString(fileParts[44], fileParts[45]);
        fileParts[44] = null;
        fileParts[45] = null;
    }
	
    /**
     * Cycles the key with i % length, so for a key of 3 chars, index 4 uses key char 1; an empty
     * key with a non-empty s throws ArithmeticException.
     */
    private static String xorWithKey(String s, String key) {
        char[] keyArray = key.toCharArray();
        StringBuilder str = new StringBuilder();
        
        /* This for loop performs the xor operation on each character of the string
           with the corresponding character of the key */
        for (int i = 0; i < s.length(); i++) {
            str.append((char) (s.charAt(i) ^ keyArray[i % keyArray.length]));
        }
        
        return str.toString();
    }

    /**
     * Same cyclic XOR as xorWithKey, but builds the result in a char array of the input's length
     * instead of a StringBuilder.
     */
    private static String xorString(String first, String rhs) {
        char[] chars = first.toCharArray();
        char[] key = rhs.toCharArray();
        char[] result = new char[chars.length];

        for (int i = 0; i < chars.length; i++) {
            result[i] = (char) (chars[i] ^ key[i % key.length]);
        }

        return new String(result);
    }

    /**
     * Each char is lowered by the key's char sum plus twice its length, because the length is
     * added to sum and then subtracted again; for key chars with codes 2 and 3 the shift is 5 + 2
     * + 2 = 9, so 'z' (122) becomes 'q' (113), and results below zero wrap around through the char
     * cast.
     */
    private static String subtractString(String s1, String s2) {
        // Сумма всех символов второй строки (ключа)
        long sum = 0L;
        for (char c : s2.toCharArray()) {
            sum += c;
        }

        // Вычитаем из каждого символа первой строки эту сумму и дважды длину ключа
        sum += s2.length();
        StringBuilder result = new StringBuilder();
        for (char c : s1.toCharArray()) {
            char newChar = (char) (c - sum - s2.length());
            result.append(newChar);
        }

        return result.toString();
    }

    /**
     * Converts both inputs to strings first, so any CharSequence works; the result has the first
     * input's length and uses the second cyclically.
     */
    private static String xorCharSequences(CharSequence first, CharSequence second) {
        String firstStr = first.toString();
        char[] firstChars = firstStr.toCharArray();
        String secondStr = second.toString();
        char[] secondChars = secondStr.toCharArray();
        char[] result = new char[firstChars.length];

        for (int i = 0; i < firstChars.length; i++) {
            result[i] = (char) (firstChars[i] ^ secondChars[i % secondChars.length]);
        }

        return new String(result);
    }
	
    /**
     * Swaps indexes i and length-1-i by filling a new array, then replaces the shared table, so
     * calling it a second time restores the original order.
     */
    public static void reverseStrings()
    {
        String[] reverse = new String[strings.length];
        for (int i = 0, j = strings.length - 1; j >= 0; i++, j--)
            reverse[i] = strings[j];
        strings = reverse;
    }
}
