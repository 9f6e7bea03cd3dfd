# type name parent left top width height [text]; sizes in dip, -1 fills the parent
Panel panel1 - 0 0 -1 -1
Label label1 panel1 5 5 45 40
Label lbltitle panel1 50 5 265 40
Label lblcontent panel1 5 50 310 100
ImageView imgmob panel1 5 160 40 40
ImageView imgmob1 panel1 50 160 40 40
ImageView imgnotify panel1 175 160 40 40
ImageView imgalarm panel1 220 160 40 40
ImageView imageview1 panel1 265 160 40 40
Label lblaction1 panel1 5 210 150 30
Label lblaction2 panel1 160 210 150 30
Label lblaction3 panel1 5 250 150 30
