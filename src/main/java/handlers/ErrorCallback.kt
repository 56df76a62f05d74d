package handlers

typealias ErrorCallback = common.ErrorCallback
