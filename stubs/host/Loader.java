// Stand-in for Fabric Loader and Mixin: starts the mod's entrypoints, and weaves its mixins at build time.
package host;

import static org.objectweb.asm.Opcodes.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
    private static boolean launched;

    /** Calls every main entrypoint named in fabric.mod.json, then every client one, once per JVM. */
    public static synchronized void launch() throws Exception {
        if (launched) return;
        launched = true;
        JsonObject entrypoints = read(Loader.class.getResourceAsStream("/fabric.mod.json")).getAsJsonObject("entrypoints");
        // Main and then client entrypoints all run regardless of side, whereas the real loader
        // runs client entrypoints only in a client environment. Each entry must be a plain class
        // name, whereas the real loader also accepts object entries and static members.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    /**
     * Copies each {@code @Inject(at = @At("HEAD"))} handler of each mixin listed in fabric.mod.json's configs
     * into its target class under the classes folder args[0], and calls it first in the target method.
     */
    public static void main(String[] args) throws Exception {
        Path classes = Path.of(args[0]);
        for (JsonElement configName : read(Files.newInputStream(classes.resolve("fabric.mod.json"))).getAsJsonArray("mixins")) {
            JsonObject config = read(Files.newInputStream(classes.resolve(configName.getAsString())));
            JsonObject refmap = read(Files.newInputStream(classes.resolve(config.get("refmap").getAsString())))
                .getAsJsonObject("mappings");
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                String mixin = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                for (MethodNode handler : readClass(classes.resolve(mixin + ".class")).methods) {
                    for (AnnotationNode inject : handler.invisibleAnnotations == null ? List.<AnnotationNode>of() : handler.invisibleAnnotations) {
                        // The @At value is never read, so every handler goes to the start of its
                        // target method, whereas real Mixin honours the injection point given.
                        if (!inject.desc.equals("Lorg/spongepowered/asm/mixin/injection/Inject;")) continue;
                        for (Object method : (List<?>) value(inject, "method")) {
                            String target = refmap.getAsJsonObject(mixin).get((String) method).getAsString();
                            inject(classes, target, handler, Boolean.TRUE.equals(value(inject, "cancellable")));
                        }
                    }
                }
            }
        }
    }

    private static void inject(Path classes, String target, MethodNode handler, boolean cancellable) throws Exception {
        String owner = target.substring(1, target.indexOf(';'));
        String name = target.substring(target.indexOf(';') + 1, target.indexOf('('));
        String desc = target.substring(target.indexOf('('));
        Path file = classes.resolve(owner + ".class");
        ClassNode node = readClass(file);
        if (node.methods.stream().anyMatch(m -> m.name.equals(handler.name) && m.desc.equals(handler.desc))) return;
        MethodNode method = node.methods.stream().filter(m -> m.name.equals(name) && m.desc.equals(desc)).findFirst().orElseThrow();
        String callback = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
        int info = method.maxLocals;
        InsnList head = new InsnList();
        head.add(new TypeInsnNode(NEW, callback));
        head.add(new InsnNode(DUP));
        head.add(new MethodInsnNode(INVOKESPECIAL, callback, "<init>", "()V"));
        head.add(new VarInsnNode(ASTORE, info));
        head.add(new VarInsnNode(ALOAD, 0));
        int slot = 1;
        for (Type argument : Type.getArgumentTypes(desc)) {
            head.add(new VarInsnNode(argument.getOpcode(ILOAD), slot));
            slot += argument.getSize();
        }
        head.add(new VarInsnNode(ALOAD, info));
        head.add(new MethodInsnNode(INVOKESPECIAL, owner, handler.name, handler.desc));
        if (cancellable) {
            LabelNode proceed = new LabelNode();
            head.add(new VarInsnNode(ALOAD, info));
            head.add(new MethodInsnNode(INVOKEVIRTUAL, callback, "isCancelled", "()Z"));
            head.add(new JumpInsnNode(IFEQ, proceed));
            // Only a plain RETURN is emitted, so cancelling works only in void targets, whereas
            // real Mixin uses CallbackInfoReturnable for methods that return a value.
            head.add(new InsnNode(RETURN));
            head.add(proceed);
        }
        method.instructions.insert(head);
        node.methods.add(handler);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
        node.accept(writer);
        Files.write(file, writer.toByteArray());
    }

    private static Object value(AnnotationNode annotation, String name) {
        int index = annotation.values.indexOf(name);
        return index < 0 ? null : annotation.values.get(index + 1);
    }

    private static ClassNode readClass(Path file) throws Exception {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_FRAMES);
        return node;
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static JsonObject read(InputStream in) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
