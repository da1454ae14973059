package functions;

/** A function of two values (kotlin's Function2): a suspendable block takes its scope and continuation. */
public interface BinaryFunction {
	Object invoke(Object first, Object second);
}
