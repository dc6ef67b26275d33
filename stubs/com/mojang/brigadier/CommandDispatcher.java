// Stand-in for the host (Brigadier): a tree of literal and argument nodes that parses and runs a command line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tries a node's children in the order they were added and takes the first that fits, so an
 * argument node added before a literal can take that literal's word; Brigadier instead picks a
 * matching literal ahead of any argument sibling.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public ArgumentBuilder<S> register(ArgumentBuilder<S> literal) {
        roots.add(literal);
        return literal;
    }

    /** Walks the tree token by token; a node whose requirement the source fails is not there for it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S>> level = roots;
        ArgumentBuilder<S> node = null;
        Map<String, Object> arguments = new HashMap<>();
        for (String token : input.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S> child : level) {
                if (!child.requirement.test(source)) continue;
                if (child.type == null) {
                    if (child.name.equals(token)) next = child;
                } else {
                    try {
                        arguments.put(child.name, child.type.parse(token));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
                if (next != null) break;
            }
            if (next == null) throw error != null ? error : new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = next;
            level = next.children;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
