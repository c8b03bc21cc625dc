/*
 * Base for serializable tree nodes: toString renders a node by calling appendTo from indent 0, and
 * subclasses also accept two kinds of visitor.
 */
package app.model;

import java.io.Serializable;

public abstract class TreeNode implements Serializable
{
    @Override
    public String toString()
    {
        final StringBuilder b = new StringBuilder();
        appendTo(b, 0);
        return b.toString();
    }

    public abstract void appendTo(final StringBuilder b, final int indent);

    public abstract void visit(NodeWalker visitor);

    public abstract void accept(NodeVisitor visitor);
}
