package d4;

/**
 * Declares no members of its own; subclasses must implement everything r4.b_2.a_2 declares.
 */
abstract class f_2 implements r4.b_2.a_2 {}
