# type name parent left top width height [text]; sizes in dip, -1 fills the parent
customlistview clv1 - 0 0 -1 -1
