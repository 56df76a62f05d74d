package dispatch

// The name under which the my-orders screen uses its ticket list adapter (app.dispatch).
typealias OrdersAdapter = app.dispatch.OrdersAdapter
