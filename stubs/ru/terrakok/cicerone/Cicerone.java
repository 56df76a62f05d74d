// Stand-in for Cicerone 5's Cicerone (ru.terrakok.cicerone 5 is not served here): the holder of
// the app's one Router, whose command buffer is the NavigatorHolder.
package ru.terrakok.cicerone;

public class Cicerone<T extends Router> {
  private final T router;

  private Cicerone(T router) {
    this.router = router;
  }

  public static Cicerone<Router> create() {
    return new Cicerone<>(new Router());
  }

  public static <T extends Router> Cicerone<T> create(T customRouter) {
    return new Cicerone<>(customRouter);
  }

  public NavigatorHolder getNavigatorHolder() {
    return router.getCommandBuffer();
  }

  public T getRouter() {
    return router;
  }
}
