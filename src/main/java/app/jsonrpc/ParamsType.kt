package app.jsonrpc

/** How a JSON-RPC 2.0 request carries its parameters (jsonrpc2-base's type). */
typealias ParamsType = com.thetransactioncompany.jsonrpc2.JSONRPC2ParamsType
