// Stand-ins for the two providers whose only role is to pick SwitchedProvider's mode 14 or 15
package provider

class ModeFifteenSource

class ModeFourteenSource
