package renviVik;

public interface NodeFactory
{
	ChildOption create(String name, NodeDefinition definition);
}
