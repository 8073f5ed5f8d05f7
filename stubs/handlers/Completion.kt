// Stand-in for kotlinx.coroutines' completion handler marker
package handlers

interface Completion
