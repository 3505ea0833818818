// Stand-in for the game's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    public final List<class_124> formattings = new ArrayList<>();

    class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27695(formatting);
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formattings.addAll(List.of(formattings));
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String method_10851() {
        StringBuilder string = new StringBuilder(text);
        siblings.forEach(sibling -> string.append(sibling.method_10851()));
        return string.toString();
    }
}
