package app.contracts;

public interface ContextualStatusListener extends c8.a_2, o7.a_2 {
}
