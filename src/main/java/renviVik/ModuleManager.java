package renviVik;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * 模块管理器 - 管理所有模块的注册、查找、排序和事件分发
 */
@SideOnly(Side.CLIENT)
public class ModuleManager implements Listener3 {

    /** 所有已注册的模块列表 */
    private static final List<Module3> modules = new ArrayList<>();
    
    /** 解密后的字符串数组 */
    private static String[] strings = new String[3];
    
    /** 加密后的拆分名称数组 */
    private static String[] splitNames;

    static {
        // 通过堆栈跟踪获取类的文件名，并按特殊分隔符拆分以获取加密字符串
        String[] fileNameParts = (new Exception()).getStackTrace()[0].getFileName().split("\u205f");
        splitNames = fileNameParts;
        // 解密字符串
        decodeStrings();
        // 反转字符串数组
        reverseStrings();
    }

    public ModuleManager() {
        // 将此管理器注册到事件总线
        ClientMain.instance.eventBus.register(this);
    }

    /**
     * 注册所有模块实例
     */
    public void registerAll() {
        ClientLogger.getLogger().info(strings[0]);
        register(new ClientMain2());
        register(new AutoLeaveModule());
        register(new ChecksumTarget7());
        register(new ClickGuiModule());
        register(new HudModule());
        register(new InventoryMove());
        register(new NoSlowModule());
        register(new ClassIntegrityCheck());
        register(new SprintModule());
        register(new TeamsModule());
        register(new IntegrityTarget());
        register(new IntegrityAnchor());
        register(new TowerModule());
        register(new ChecksumTarget());
        register(new IntegrityTargetC());
        register(new MovementUtil());
        register(new SoundModule());
        register(new FullBright());
        register(new ItemESP());
        register(new StorageEsp());
        register(new PingSpoof());
        register(new FastClimb());
        register(new StepModule());
        register(new IntegrityGuard());
        register(new ProtectedClass());
        register(new MiddleClickModule());
        register(new XRayModule());
        register(new TimerModule());
        register(new ChestBlacklist());
        register(new FreeCamModule());
        register(new AimbotModule());
        register(new HashedClassB());
        register(new ChatCommands());
        register(new ChecksumProbeC());
        register(new ValueStore());
        register(new BlockOverlay());
        register(new BlockEsp());
        register(new ChatPlugin());
        register(new LegitAura());
        register(new FlyModule2());
        register(new SettingsModule());
        register(new Scaffold());
        register(new LiquidChatModule());
        register(new TntBlockModule());
        register(new NoSwingChecksumTarget());
        register(new NoSwing());
        register(new ControllerControl());
        register(new TokenTablesAnchor());
        register(new AirLadderModule());
        register(new AutoArmor());
        register(new BedGodMode());
        register(new BugUpModule());
        register(new DerpModule());
        register(new FarmKingModule());
        register(new GameState());
        register(new GhostModule());
        register(new HitBoxModule());
        register(new NoFOVModule());
        register(new SafeWalkModule());
        register(new SnowSpeed());
        register(new WaterFlyModule());
        register(new WaterSpeedModule2());
        register(new BlockModule());
        ClientLogger.getLogger().info(strings[1] + modules.size() + strings[2]);
    }

    /**
     * 注册单个模块
     * @param module 要注册的模块
     */
    public void register(Module3 module) {
        modules.add(module);
    }

    /**
     * 根据类查找模块
     * @param clazz 模块类
     * @return 找到的模块，未找到返回 null
     */
    public static Module3 findByClass(Class<?> clazz) {
        int hash = clazz.hashCode();
        for (Module3 module : modules) {
            // 先比较哈希码，再比较类
            if (hash == module.getClass().hashCode() && clazz.equals(module.getClass())) {
                return module;
            }
        }
        return null;
    }

    /**
     * 根据名称查找模块（忽略大小写）
     * @param name 模块名称
     * @return 找到的模块，未找到返回 null
     */
    public static Module3 findByName(String name) {
        return modules.stream()
                .filter(module -> module.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    /**
     * 将按键事件分发到匹配的模块
     * 使用 @EventTarget 注解，与事件总线集成
     * @param keyEvent 按键事件
     */
    @EventTarget
    public void dispatchToMatching(IntHolder keyEvent) {
        modules.stream()
                .filter(module -> matchesKey(keyEvent, module))
                .forEach(Module3::toggle);
    }

    /**
     * 获取模块列表
     * @return 模块列表
     */
    public static List<Module3> getModules() {
        synchronized (modules) {
            return modules;
        }
    }

    /**
     * 按名称排序模块列表
     */
    public void sortByName() {
        modules.sort(Comparator.comparing(Module3::getName));
    }

    /**
     * 检查按键是否匹配模块绑定的键
     * @param keyEvent 按键事件
     * @param module 模块
     * @return 是否匹配
     */
    private static boolean matchesKey(IntHolder keyEvent, Module3 module) {
        return module.getKeyBind() == keyEvent.getValue();
    }

    /**
     * 解密字符串数组
     * 使用 XOR 和移位密码解密字符串
     */
    private static void decodeStrings() {
        // 使用不同的解密方法解密每个字符串，并清除已使用的拆分部分
        strings[2] = xorDecrypt(splitNames[0], splitNames[1]);
        splitNames[0] = null;
        splitNames[1] = null;
        strings[1] = shiftCipher(splitNames[2], splitNames[3]);
        splitNames[2] = null;
        splitNames[3] = null;
        strings[0] = xorCipher(splitNames[4], splitNames[5]);
        splitNames[4] = null;
        splitNames[5] = null;
    }

    /**
     * XOR 解密算法
     * @param input 加密字符串
     * @param key 密钥字符串
     * @return 解密后的字符串
     */
    private static String xorDecrypt(String input, String key) {
        char[] keyChars = key.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < input.length(); ++i) {
            // 使用密钥的每个字符与输入字符进行 XOR 运算
            result.append((char) (input.charAt(i) ^ keyChars[i % keyChars.length]));
        }
        return result.toString();
    }

    /**
     * 移位密码解密算法
     * @param input 加密字符串
     * @param key 密钥字符串
     * @return 解密后的字符串
     */
    private static String shiftCipher(String input, String key) {
        // 计算密钥字符之和
        long hash = 0L;
        for (char c : key.toCharArray()) {
            hash += c;
        }
        hash += key.length();

        StringBuilder result = new StringBuilder();
        for (char c : input.toCharArray()) {
            // 减去哈希值和密钥长度
            result.append((char)(c - hash - key.length()));
        }
        return result.toString();
    }

    /**
     * XOR 解密算法
     * @param input 加密字符串
     * @param key 密钥字符串
     * @return 解密后的字符串
     */
    private static String xorCipher(CharSequence input, CharSequence key) {
        char[] inputChars = input.toString().toCharArray();
        char[] keyChars = key.toString().toCharArray();
        char[] result = new char[inputChars.length];
        // 使用密钥对输入进行 XOR 运算
        for (int i = 0; i < inputChars.length; ++i) {
            result[i] = (char) (inputChars[i] ^ keyChars[i % keyChars.length]);
        }
        return new String(result);
    }

    /**
     * 反转字符串数组
     */
    public static void reverseStrings() {
        // 创建反转后的字符串数组
        String[] reversed = new String[strings.length];
        int index = 0;
        for (int i = strings.length - 1; i >= 0; --i) {
            reversed[index++] = strings[i];
        }
        strings = reversed;
    }
}
